package ads.client;

import i1.c_2;
import i1.m_2;

/**
 * Forwards every callback to a delegate that may be swapped or cleared at any time; with no
 * delegate, events are dropped.
 */
public class ForwardingAdListener extends c_2 {
    private final Object lock;
    private c_2 delegate;

    public ForwardingAdListener() {
        this.lock = new Object();
    }

    @Override
    public final void a() {
        // The delegate is read and called under the same lock as setDelegate, so a call never
        // reaches a delegate after it was replaced.
        synchronized (this.lock) {
            c_2 current = this.delegate;
            if (current != null) {
                current.a();
            }
        }
    }

    @Override
    public void g(m_2 error) {
        synchronized (this.lock) {
            c_2 current = this.delegate;
            if (current != null) {
                current.g(error);
            }
        }
    }

    @Override
    public final void f() {
        synchronized (this.lock) {
            c_2 current = this.delegate;
            if (current != null) {
                current.f();
            }
        }
    }

    @Override
    public final void h() {
        synchronized (this.lock) {
            c_2 current = this.delegate;
            if (current != null) {
                current.h();
            }
        }
    }

    @Override
    public void i() {
        synchronized (this.lock) {
            c_2 current = this.delegate;
            if (current != null) {
                current.i();
            }
        }
    }

    @Override
    public final void j() {
        synchronized (this.lock) {
            c_2 current = this.delegate;
            if (current != null) {
                current.j();
            }
        }
    }

    /**
     * Passing null stops forwarding.
     */
    public final void setDelegate(c_2 delegate) {
        synchronized (this.lock) {
            this.delegate = delegate;
        }
    }
}
