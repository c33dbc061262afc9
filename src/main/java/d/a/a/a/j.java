/*
 * Callback with one overload for failure and one for a result; the shared constant a ignores both.
 */
package d.a.a.a;

public interface j<T> {
    j a = new a_2(null);

    void a(Exception p0);

    void a(T p0);

    // Callback that ignores both outcomes.
    class a_2 implements j<Object> {
        public a_2() {}

        public a_2(i_2 i_) {
            this();
        }

        @Override
        public void a(Exception e) {}

        @Override
        public void a(Object o) {}
    }
}
