/*
 * Gson-mapped description of what a main-page element leads to. Each JSON key (Product, Search,
 * AdsView, AppView, WebView) fills its own nullable field. A reader picks the target by checking
 * which field is non-null, since a missing key leaves its field null.
 */
package pl.zallavan.model.entities.mainpage;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.zallavan.model.entities.ActionAdvertiser;
import pl.zallavan.model.entities.ActionAppView;
import pl.zallavan.model.entities.ActionProduct;
import pl.zallavan.model.entities.ActionSearch;

public class Action implements Serializable {

    @SerializedName("Product")
    @Nullable
    public ActionProduct product;

    @SerializedName("Search")
    @Nullable
    public ActionSearch search;

    @SerializedName("AdsView")
    @Nullable
    public ActionAdvertiser advertiser;

    @SerializedName("AppView")
    @Nullable
    public ActionAppView appView;

    @SerializedName("WebView")
    @Nullable
    public WebViewModel webViewModel;
}
