package cn.galbetia.laike.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Row holder for the data-binding adapters: the row view is the binding's root, and the adapters
 * set the row's variables through binding.
 */
public class BindingHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;

    public BindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
