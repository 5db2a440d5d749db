package alvolin.it.com.baselib.base.dm.base;

public interface BasePresenter {
    void start();
}
