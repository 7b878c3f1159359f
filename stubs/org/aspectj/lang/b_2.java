// Stand-in: AspectJ's proceeding join point under a hidden name, with the members that
// app.ads.JoinPointImpl overrides.
package org.aspectj.lang;

public interface b_2 {
    Object a();

    Object b() throws Throwable;

    Object c();

    void a(app.ads.JoinPointInvoker proceed);
}
