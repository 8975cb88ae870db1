// Stand-in for the B4A runtime's AbsObjectWrapper: a wrapper around one Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private Object object;

    @SuppressWarnings("unchecked")
    public T getObject() {
        return (T) object;
    }

    public void setObject(T object) {
        this.object = object;
    }
}
