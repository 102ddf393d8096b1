package app.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.pager.ItemPagerAdapter;
import app.lifecycle.ManagedComponent;

/**
 * A pager whose pages are data-binding layouts: each page is inflated from getItemLayout and
 * every component of the host's screen is set on it as its variable (getLayoutId()), as the
 * screen's own binding gets them.
 */
public abstract class LayoutPagerAdapter extends ItemPagerAdapter {
    public final ManagedComponent host;

    public LayoutPagerAdapter(ManagedComponent host) {
        this.host = host;
    }

    @Override
    public abstract int getCount();

    public abstract int getItemLayout(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                getItemLayout(position), container, true);
        host.findAll(ManagedComponent.class)
                .forEach(component -> binding.setVariable(component.getLayoutId(), component));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
