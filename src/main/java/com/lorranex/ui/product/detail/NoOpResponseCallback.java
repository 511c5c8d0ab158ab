/*
 * Response callback whose success and error handlers do nothing;
 * ProductDetailViewModel.orderStateCallback returns a new one bound to the view model on each
 * call.
 */
package com.lorranex.ui.product.detail;

import com.lorranex.callback2.ResponseCallback;

final class NoOpResponseCallback extends ResponseCallback {
    final ProductDetailViewModel viewModel;

    NoOpResponseCallback(ProductDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(String str) {
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
