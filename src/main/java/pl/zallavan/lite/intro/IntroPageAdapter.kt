/*
 * Binds a fixed list of intro pages to ViewPager2, inflating one intro_page layout per item. Each
 * PageViewHolder finds its image, title and description views once, when it is created.
 * onBindViewHolder then copies the page at that position into them, so a recycled holder simply
 * has all three views overwritten. The page count is the list size, and it never changes after
 * construction.
 */
package pl.zallavan.lite.intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.zallavan.R

class IntroPageAdapter(private val pages: List<IntroPage>) :
    RecyclerView.Adapter<IntroPageAdapter.PageViewHolder>() {

    /**
     * image is a drawable resource id, handed straight to setImageResource.
     */
    data class IntroPage(val image: Int, val title: String, val description: String)

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.imageView.setImageResource(pages[position].image)
        holder.titleView.text = pages[position].title
        holder.descriptionView.text = pages[position].description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.intro_page, parent, false)
        return PageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    inner class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.slideTitle)
        val descriptionView: TextView = itemView.findViewById(R.id.slideDescription)
        val imageView: ImageView = itemView.findViewById(R.id.slideImage)
    }
}
