// Stand-in for androidx.databinding.DataBindingComponent of the androidx data binding runtime, which no registry serves.
package androidx.databinding;

/** Supplies instance binding adapters; no layout here uses any, so every binding gets null. */
public interface DataBindingComponent {
}
