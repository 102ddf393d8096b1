/*
 * A java.util.function.Function that casts its input to the Class given at construction; kind
 * chooses only the static type the result is viewed as.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.items.ScrollUpdateListener;
import app.pkg.PackageUser;

import java.util.function.Function;
import java.util.function.Function;

public final class CastFunction implements Function {
	public final int kind;
	public final Class type;

	public CastFunction(Class type, int kind) {
		this.kind = kind;
		this.type = type;
	}

	/**
	 * andThen and compose use the interface defaults for every kind.
	 */
	@Override
	public final Function andThen(Function function) {
		switch (kind) {
			case 0:
				return Function.super.andThen(function);
			case 1:
				return Function.super.andThen(function);
			case 2:
				return Function.super.andThen(function);
			case 3:
				return Function.super.andThen(function);
			default:
				return Function.super.andThen(function);
		}
	}

	/**
	 * Class.cast throws ClassCastException when the input is not an instance of type and lets null
	 * through. Kind 0 first casts to RecyclerView.OnScrollListener, so it fails on anything else
	 * before the type check.
	 */
	@Override
	public final Object apply(Object obj) {
		switch (kind) {
			case 0: {
				Class _class = type;
				RecyclerView.OnScrollListener listener = (RecyclerView.OnScrollListener) obj;
				return (ScrollUpdateListener) _class.cast(listener);
			}
			case 1: {
				Class _class = type;
				return (PackageUser) _class.cast(obj);
			}
			case 2: {
				Class _class = type;
				return (PackageUser) _class.cast(obj);
			}
			case 3: {
				Class _class = type;
				Object item = obj;
				return (String) _class.cast(item);
			}
			default: {
				Class _class = type;
				Object item = obj;
				return (String) _class.cast(item);
			}
		}
	}

	@Override
	public final Function compose(Function function) {
		switch (kind) {
			case 0:
				return Function.super.compose(function);
			case 1:
				return Function.super.compose(function);
			case 2:
				return Function.super.compose(function);
			case 3:
				return Function.super.compose(function);
			default:
				return Function.super.compose(function);
		}
	}
}
