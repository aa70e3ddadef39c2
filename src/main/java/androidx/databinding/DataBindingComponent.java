package androidx.databinding;

/** Stands in for the interface the data-binding compiler generates; empty, as every @BindingAdapter is static. */
public interface DataBindingComponent {
}
