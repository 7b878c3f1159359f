// Stand-in: AspectJ's source location under a hidden name.
package org.aspectj.lang.reflect;

public interface d {
}
