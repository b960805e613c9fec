/*
 * Stand-in for RxLife's lifecycle-bound Observable (RxLife is not served by any registry): the
 * observer given to a(..) is disposed when the LifecycleOwner is destroyed, so no answer reaches a
 * destroyed screen.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

public class f_2<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    f_2(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** Subscribes the observer for as long as the owner lives. */
    public void a(DisposableObserver<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleEventObserver watcher = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                observer.dispose();
            }
        };
        lifecycle.addObserver(watcher);
        upstream.doFinally(() -> lifecycle.removeObserver(watcher)).subscribe(observer);
    }
}
