/*
 * Stand-in for RxLife's converter factory (RxLife is not served by any registry): ties an
 * Observable to a LifecycleOwner.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class h_2 {
    private h_2() {
    }

    /** Converts an Observable into one that is disposed when the owner is destroyed. */
    public static <T> ObservableConverter<T, f_2<T>> c(LifecycleOwner owner) {
        return upstream -> new f_2<>(upstream, owner);
    }
}
