package di.internal;

/** A fragment that builds its Hilt component on demand. */
public interface GeneratedComponentManagerHolder {
    Object getGeneratedComponent();
}
