// Stand-in: AspectJ's signature under a hidden name.
package org.aspectj.lang;

public interface c {
}
