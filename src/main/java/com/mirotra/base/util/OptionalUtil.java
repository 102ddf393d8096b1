/*
 * Null-tolerant helpers around Optional and Stream. ifPresentOrElse runs exactly one of its two
 * callbacks, and the stream helpers turn a null value, or a null or empty array, into an empty
 * stream.
 */
package com.mirotra.base.util;

import app.lifecycle.DeferredTask;
import java.util.function.Consumer;

import java.util.Optional;
import java.util.stream.Stream;

public final class OptionalUtil {

  public static void ifPresentOrElse(Optional opt, Consumer action, DeferredTask emptyAction) {
    if (opt.isPresent()) {
      action.accept(opt.get());
    } else {
      emptyAction.run();
    }
  }

  public static <T> Stream<T> streamOf(T nullableValue) {
    return (nullableValue != null) ? Stream.of(nullableValue) : Stream.empty();
  }

  public static <T> Stream<T> streamOfArray(T[] nullableArray) {
    return (nullableArray != null && nullableArray.length != 0) ? Stream.of(nullableArray) : Stream.empty();
  }
}
