package alvolin.it.com.baselib.base.dm.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
