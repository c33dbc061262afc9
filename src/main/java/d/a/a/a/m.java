/*
 * Abstract unit that produces a value of type Result from c() and orders itself against other
 * units through its class annotation. a(Context, ...) must run before the getters return anything:
 * it stores the callback and the f_2 and y values, and it replaces the context with a g_2 built
 * from that context, i() and j().
 */
package d.a.a.a;

import android.content.Context;

import d.a.a.a.a.b.y;
import d.a.a.a.a.c.s;

import java.io.File;
import java.util.Collection;

public abstract class m<Result> implements Comparable<m> {
    public f_2 a;
    public Context c_4;
    public j<Result> d_4;
    public y e;
    public l<Result> b = new l<>(this);
    /**
     * Read once per instance from the runtime class. It is null when the subclass has no such
     * annotation, and then l() returns false.
     */
    public final d.a.a.a.a.c.j f = getClass().getAnnotation(d.a.a.a.a.c.j.class);

    // Instances that depend on the other one sort after it; annotated ones sort after unannotated ones.
    @Override
    public int compareTo(m m1) {
        if (b(m1)) {
            return 1;
        }
        if (m1.b(this)) {
            return -1;
        }
        if (l() && !m1.l()) {
            return 1;
        }
        if (!l() && m1.l()) {
            return -1;
        }
        return 0;
    }

    public void a(Context context, f_2 a, j<Result> d_4, y e) {
        this.a = a;
        // Subclasses must be able to answer i() and j() by this point, because both are called
        // here.
        c_4 = new g_2(context, i(), j());
        this.d_4 = d_4;
        this.e = e;
    }

    public void a(Result o) {}

    public void b(Result o) {}

    /**
     * True when this unit has the annotation and one of its listed classes is m1's class or a
     * superclass of it. For example, listing Object matches any m1.
     */
    public boolean b(m m1) {
        if (l()) {
            Class[] cs = f.value();
            for (Class c : cs) {
                if (c.isAssignableFrom(m1.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    public abstract Result c();

    public Context e() {
        return c_4;
    }

    public Collection<s> f() {
        return b.c();
    }

    public f_2 g() {
        return a;
    }

    public y h() {
        return e;
    }

    public abstract String i();

    public String j() {
        // Joins a fixed folder prefix, the platform separator and the name from i() into one
        // relative path.
        return ".Fabric" + File.separator + i();
    }

    public abstract String k();

    public boolean l() {
        return f != null;
    }

    public final void m() {
        b.a(a.b(), new Void[]{null});
    }

    public boolean n() {
        return true;
    }
}
