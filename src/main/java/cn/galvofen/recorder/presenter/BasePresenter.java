/*
 * Defines the start entry point shared by presenter contracts such as HomeContract.Presenter.
 */
package cn.galvofen.recorder.presenter;

public interface BasePresenter {

    void start();
}
