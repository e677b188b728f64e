package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_ai.xml that its screen reads; FragmentAiBindingImpl fills them.
 */
public abstract class FragmentAiBinding extends ViewDataBinding {

    public final android.widget.ImageView backButton;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.RelativeLayout inputLayout;

    public final android.widget.EditText inputEdit;

    public final android.widget.ImageView sendButton;

    public final android.view.View overlayView;

    /**
     * Arguments follow slots 1 to 6 in order. backButton and sendButton are both ImageViews, so
     * swapping them compiles but hands each field the other view.
     */
    protected FragmentAiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout inputLayout
        , android.widget.EditText inputEdit
        , android.widget.ImageView sendButton
        , android.view.View overlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.sendButton = sendButton;
        this.overlayView = overlayView;
    }

}
