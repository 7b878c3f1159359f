// Stand-in: AspectJ's join point under a hidden name; only its nested static part is used.
package org.aspectj.lang;

public interface a {
    interface a_2 {
    }
}
