/*
 * Binding setters that attach RecyclerView scroll listeners to drive Tween animations. Each setter
 * computes a key from its arguments and keeps a BindingTag with the key and listener under its own
 * view tag id. A rebind with the same key returns early and keeps the current listener. A
 * different key removes the old listener before the new one is added and stored.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.Tween;
import app.items.ScrollStateTracker;
import app.stats.ScaledItem;

import com.mirotra.nq.R;

import java.util.Objects;

import java.util.stream.Stream;

public final class ScrollAnimationBindings {

	public static void setPaddingScrollAnimate(final @NonNull RecyclerView recyclerView,
	                                           final Tween animation) {
		// The key is the sum of the arguments' hash codes; a null animation contributes 0.
		int key = BindingTag.hashOf(animation);

		if (recyclerView.getTag(R.id.binding_adapter_padding_scroll_animate) != null) {
			BindingTag bTag = ((BindingTag) recyclerView.getTag(R.id.binding_adapter_padding_scroll_animate));
			if (key == bTag.key) {
				// reuse ScrollListener instance.
				return;
			} else {
				recyclerView.removeOnScrollListener(bTag.listener);
			}
		}

		ScrollStateTracker listener = new ScrollStateTracker() {
			@Override
			public void onScrollFraction(float fraction) {
				// Progress runs opposite to the scroll fraction: a fraction of 0.25 gives progress
				// 0.75.
				fraction = 1 - fraction;
				if (animation != null) {
					animation.setProgress(fraction);
				}
			}
		};
		BindingTag tag = new BindingTag();
		tag.key = key;
		tag.listener = listener;
		// The tag is replaced together with the listener, so the next rebind compares against this
		// key and can remove this listener.
		recyclerView.setTag(R.id.binding_adapter_padding_scroll_animate, tag);
		recyclerView.addOnScrollListener(listener);
	}

	public static void setScrollAnimate(final @NonNull RecyclerView recyclerView,
	                                    final Tween scrollAnimate,
	                                    final ScaledItem alphaAnimate) {
		// The null slots add 0 to the sum, so the key depends only on scrollAnimate and
		// alphaAnimate.
		int key = BindingTag.hashOf(scrollAnimate, null, alphaAnimate, null);
		if (recyclerView.getTag(R.id.binding_adapter_scroll_animate) != null) {
			BindingTag bTag = ((BindingTag) recyclerView.getTag(R.id.binding_adapter_scroll_animate));
			if (key == bTag.key) {
				// hit ScrollListener cache.
				return;
			} else {
				// remove old listener.
				recyclerView.removeOnScrollListener(bTag.listener);
			}
		}
		ScrollAnimationListener listener = new ScrollAnimationListener(
				scrollAnimate, alphaAnimate);

		BindingTag tag = new BindingTag();
		tag.key = key;
		tag.listener = listener;
		recyclerView.setTag(R.id.binding_adapter_scroll_animate, tag);

		recyclerView.addOnScrollListener(listener);
	}

	public static final class BindingTag {
		public int key;
		public RecyclerView.OnScrollListener listener;

		/**
		 * Objects.hashCode maps null to 0, and the sum wraps on int overflow. As a result,
		 * hashOf(a, null) equals hashOf(a), and argument order does not change the key.
		 */
		public static int hashOf(Object... objects) {
			return Stream.of(objects)
			             .map(Objects::hashCode)
			             .reduce(0, Integer::sum);
		}
	}
}
