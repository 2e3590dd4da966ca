/*
 * Hosts the search screen. It reads optional discount and category-request extras from the
 * launching intent and takes the query field, back arrow, clear button and list from the activity
 * layout. It passes all of these to a SearchScreen, then builds a SearchComponent from the app
 * component to inject the SearchPresenter. The presenter runs only while the activity is started.
 * The hosted fragment is an empty Fragment, so the search UI lives in the activity's own layout.
 */
package pl.zallavan.search

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.R
import javax.inject.Inject
import kn.SearchPresenter
import li.Discounts
import nn.SearchComponent
import nn.SearchScreen
import on.CategoryRequest
import pl.zallavan.ZallavanApplicationBase
import pl.zallavan.redesign.activity.ZallavanFragmentActivity
import th.ActionBarMode
import zn.Injector

class SearchActivity : ZallavanFragmentActivity<Fragment>() {

    @LayoutRes
    override fun getLayoutRes() = R.layout.activity_search

    override fun usesNavigationDrawer(): Boolean = false
    override fun getToolbarTitle(): String = "Search"
    override fun getNavigationTab(): ActionBarMode? = null

    override fun createFragment(): Fragment = Fragment()
    override fun getFragmentTag(): String = Fragment::class.java.canonicalName ?: "fragment"

    override fun getMenuResId() = R.menu.search_menu

    @Inject
    lateinit var searchPresenter: SearchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.inject(this)
        // Either extra may be missing. The cast to a nullable type then gives null, and
        // SearchScreen receives that null.
        val discounts = intent?.getSerializableExtra(EXTRA_DISCOUNT) as Discounts?
        val categoryRequest = intent?.getSerializableExtra(EXTRA_SEARCH_QUERY) as CategoryRequest?
        val queryField: View = findViewById(R.id.edit_query)
        val backArrowView: View = findViewById(R.id.back)
        val clearButton: View = findViewById(R.id.clear)
        val recyclerView: View = findViewById(R.id.recyclerView)
        // The casts require the layout to provide an EditText for edit_query, ImageViews for back
        // and clear, and a RecyclerView. Any other view type throws ClassCastException here.
        val searchScreen = SearchScreen(
            queryField as EditText,
            backArrowView as ImageView,
            clearButton as ImageView,
            recyclerView as RecyclerView,
            this,
            discounts,
            categoryRequest
        )

        // This is where searchPresenter is assigned. onStart always follows onCreate, so the
        // presenter is injected before its first use.
        SearchComponent.builder()
            .appComponent(ZallavanApplicationBase.getAppComponent())
            .searchScreen(searchScreen)
            .build()
            .inject(this)
    }

    override fun onStart() {
        super.onStart()
        searchPresenter.onStart()
    }

    override fun onStop() {
        // The presenter is stopped before super.onStop, the reverse of onStart, where it starts
        // after super.
        searchPresenter.onStop()
        super.onStop()
    }

    companion object {
        /**
         * These are the intent keys under which callers pass a CategoryRequest and a Discounts
         * object as Serializable extras.
         */
        const val EXTRA_SEARCH_QUERY = "search"
        const val EXTRA_DISCOUNT = "discounts"
    }
}
