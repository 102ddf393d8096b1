/*
 * Inverts the usual roles: it accepts a Consumer of Throwable and passes it the stored error, so
 * one error can be handed to each consumer it is applied to.
 */
package com.mirotra.base.util;


import java.util.function.Consumer;

public final class ThrowableConsumer implements Consumer {
  public final Throwable error;

  public ThrowableConsumer(Throwable error) {
    this.error = error;
  }

  @Override
  public final void accept(Object o) {
    ((Consumer<Throwable>) o).accept(error);
  }
}
