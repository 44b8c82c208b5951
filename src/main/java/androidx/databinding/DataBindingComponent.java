package androidx.databinding;

/** The app's binding component: the data binding compiler generates it; this app has no binding adapters. */
public interface DataBindingComponent {
}
