/*
 * Builds the rating matrix rows from the presenter's question. The row count and texts come from
 * question.choices. Each row's radio buttons are rebuilt on every bind from question.scale, with
 * presenter.ratings choosing which one is checked, and a new check goes back through
 * presenter.rate.
 */
package app.choice.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.solvonix.rate.R

/** One row per choice of the rating matrix: its text and a radio button per scale value. */
class RatingMatrixAdapter(private val presenter: RatingMatrixPresenter) :
    RecyclerView.Adapter<RatingMatrixAdapter.RowHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val choice: TextView = view.findViewById(R.id.choice_tv)
        val scale: RadioGroup = view.findViewById(R.id.scale_rg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.rating_matrix_item, parent, false))

    override fun getItemCount() = presenter.question.choices.size

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.choice.text = presenter.question.choices[position]
        // The listener is removed before the buttons are rebuilt, so restoring the stored check
        // while adding them is not reported as a new rating.
        holder.scale.setOnCheckedChangeListener(null)
        holder.scale.removeAllViews()
        presenter.question.scale.forEachIndexed { index, value ->
            holder.scale.addView(RadioButton(holder.itemView.context).apply {
                // Unique ids let a checkedId map back to exactly one child of the group.
                id = View.generateViewId()
                text = value.value
                // For example, ratings[2] == 1 checks the second button of the third row.
                isChecked = presenter.ratings[position] == index
            })
        }
        holder.scale.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(group.findViewById(checkedId))
            // indexOfChild gives -1 when no child has the checked id, and then nothing is sent.
            // adapterPosition is read at tap time because the row may have moved since it was
            // bound.
            if (index >= 0) presenter.rate(holder.adapterPosition, index)
        }
    }
}
