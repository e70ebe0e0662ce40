/*
 * When a() runs, removes the Runnable b from the callbacks still pending on a.c.
 */
package C6;

import B6.X_2;

public final class c_2 implements X_2 {

    public final f_2 a;
    public final Runnable b;

    public c_2(
            f_2 a,
            Runnable    b
    ) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void a() {
        a.c.removeCallbacks(b);
    }
}
