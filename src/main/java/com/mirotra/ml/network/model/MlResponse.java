/*
 * Empty model class that @Keep retains through code shrinking.
 */
package com.mirotra.ml.network.model;

import androidx.annotation.Keep;

@Keep
public class MlResponse {
}
