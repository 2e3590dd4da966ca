/*
 * Four callbacks, one per list state: progress, the list, the empty view, or an error with its
 * cause.
 */
package pl.zallavan.views;

/**
 * A view that shows one of the states of a loaded list.
 */
public interface ListStateView {

    void showProgress();

    void showList();

    void showEmptyView();

    void showError(Exception e);
}
