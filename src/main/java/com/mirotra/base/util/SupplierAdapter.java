/*
 * Turns a Supplier into the one-argument Function that computeIfAbsent expects, ignoring the key
 * so that the supplier alone makes the value.
 */
package com.mirotra.base.util;

public final class SupplierAdapter implements CacheFunctionUtil.Function {
  public final CacheFunctionUtil.Supplier supplier;

  public SupplierAdapter(CacheFunctionUtil.Supplier supplier) {
    this.supplier = supplier;
  }

  @Override
  public final Object apply(Object o) {
    return supplier.get();
  }
}
