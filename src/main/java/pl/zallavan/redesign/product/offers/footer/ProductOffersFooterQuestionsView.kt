/*
 * Shows up to three product questions in the product offers footer, acting as the QuestionsView
 * for a presenter supplied through onAttach. The presenter delivers delegates through addDelegates
 * or restoreAdapter, which build a QuestionsAdapter and make the section visible. A single
 * delegate through addDelegate hides the section instead. Each outcome is reported to the footer
 * callback. Dialogs, toasts and question details go through the attached fragment, so they do
 * nothing before onAttach.
 */
package pl.zallavan.redesign.product.offers.footer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import an.QuestionsPresenter
import an.QuestionsView

import cn.QuestionDetailsFragment

import dn.QuestionViewDelegate
import dn.QuestionsAdapter
import dn.ViewDelegate

import gk.AppNavigator

import ii.DialogUtils

import pl.zallavan.R
import pl.zallavan.model.entities.Product
import pl.zallavan.model.models.questions.ProductQuestionAnswer

import ym.AddAnswerDialog

import java.util.LinkedList
import kotlin.math.min

class ProductOffersFooterQuestionsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProductOffersFooterElement(context, attrs, defStyleAttr), QuestionsView {

    /**
     * Cleared in onDetach, so nothing is reported after detaching.
     */
    private var callback: ProductOffersFooterCallback? = null
    /**
     * Null until onAttach, and showQuestionDetails does nothing while it is null.
     */
    private var productId: Long? = null
    /**
     * Its activity supplies the fragment manager, and its context is used for the dialogs.
     */
    private var fragment: Fragment? = null
    private var presenter: QuestionsPresenter? = null
    /**
     * Replaced on every initAdapter call.
     */
    private var questionsAdapter: QuestionsAdapter? = null

    override fun initialize() {
        super.initialize()
        title.setText(R.string.product_questions_title)
    }

    /**
     * A single delegate hides the section instead of showing it, but loading is still reported as
     * done.
     */
    override fun addDelegate(delegate: ViewDelegate<*>) {
        visibility = View.GONE
        callback?.onQuestionsLoaded()
    }

    override fun addDelegates(delegates: List<ViewDelegate<*>>) {
        // Keeps only the first SHOWN_QUESTIONS entries. Five delegates give subList(0, 3) and two
        // give subList(0, 2). An empty list still yields a visible, empty adapter.
        val delegateRange = delegates.subList(0, min(SHOWN_QUESTIONS, delegates.size))
        initAdapter()
        questionsAdapter!!.setDelegates(*delegateRange.toTypedArray())
        callback?.onQuestionsLoaded()
    }

    override fun refreshQuestions() {
        presenter?.refreshQuestions()
    }

    override fun removeAllDelegates() {
        // Detaches the old adapter first, then installs a fresh empty one and leaves the section
        // visible.
        recyclerView?.adapter = null
        questionsAdapter = null
        initAdapter()
    }

    override fun openRecommendedProduct(product: Product) {}

    override fun setScrollViewTopPadding(topPadding: Int) {}

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun restoreAdapter(delegates: List<ViewDelegate<*>>) {
        // Rebuilds only when either adapter is missing; otherwise the given delegates are ignored.
        // Delegates used here are not capped at SHOWN_QUESTIONS.
        if (questionsAdapter == null || recyclerView?.adapter == null) {
            initAdapter(delegates)
        }
    }

    override fun showQuestionDetails(questionViewDelegate: QuestionViewDelegate) {
        if (productId != null) {
            // The same tag names both the fragment and its back-stack entry, so Back pops the
            // details fragment.
            val tag = ProductOffersFooterQuestionsView::class.java.simpleName
            // The fragment is added over fragment_container rather than replacing it, so the
            // current screen stays beneath. Any null in the fragment chain makes this a silent
            // no-op.
            fragment?.activity?.supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                            R.anim.fragment_enter,
                            R.anim.fragment_exit,
                            R.anim.fragment_pop_enter,
                            R.anim.fragment_pop_exit
                    )
                    ?.add(
                            R.id.fragment_container,
                            QuestionDetailsFragment.newInstance(productId ?: 0L, questionViewDelegate.question),
                            tag
                    )
                    ?.addToBackStack(tag)?.commit()
        }
    }

    override fun showQuestionAddedToast() {}

    /**
     * The exception itself is not shown; only the callback learns of the failure.
     */
    override fun showError(exception: Exception?) {
        callback?.onQuestionsError()
    }

    override fun showProgress() {}

    override fun hideProgressBar() {}

    override fun showAdapterProgress(show: Boolean) {}

    override fun showAnswerAddedToast() {
        if (fragment != null) {
            Toast.makeText(fragment!!.activity, R.string.questions_add_answer_toast, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showBotAnswerDialog(productId: Long, questionId: String, botAnswer: ProductQuestionAnswer) {}

    override fun navigateToLoginActivity() {
        // Requires the view's context to be an Activity; otherwise the cast throws
        // ClassCastException.
        AppNavigator.startLogin(context as Activity)
    }

    /**
     * The login button passes true and the chat button passes false to presenter.addQuestion, each
     * with the same question text.
     */
    override fun showAddQuestionLoggedOutPopUp(question: String?) {
        if (fragment != null) {
            val fragmentContext = fragment!!.context
            DialogUtils.createBuilder(fragmentContext, R.string.dialog_add_question_title, R.string.dialog_add_question_message)
                    .setPositiveButton(R.string.dialog_button_login) { _, _ ->
                        presenter?.addQuestion(true, question)
                    }
                    .setNegativeButton(R.string.dialog_button_join_chat) { _, _ ->
                        presenter?.addQuestion(false, question)
                    }.show()
        }
    }

    override fun showAddQuestionDialog(question: String?) {
        if (fragment != null) {
            val fragmentContext = fragment!!.context
            DialogUtils.createBuilder(fragmentContext, R.string.dialog_add_question_title, R.string.dialog_add_question_message)
                    .setPositiveButton(R.string.dialog_button_login) { _, _ ->
                        presenter?.addQuestion(true, question)
                    }
                    .setNegativeButton(R.string.dialog_button_join_chat) { _, _ ->
                        presenter?.addQuestion(false, question)
                    }.show()
        }
    }

    override fun showAddAnswerQuestionDialog(viewDelegate: QuestionViewDelegate, answer: String?) {
        // A missing productId is passed as 0L.
        val dialog = AddAnswerDialog.newInstance(answer, REQUEST_CODE, productId ?: 0L, viewDelegate.questionId)
        // The dialog is shown only if both the fragment and its activity exist.
        fragment?.activity?.supportFragmentManager?.let { dialog.show(it, FRAGMENT_ADD_ANSWER) }
    }

    /**
     * Uses the same true/false choice as the question pop-up, forwarded to presenter.addAnswer
     * together with the view delegate.
     */
    override fun showAddAnswerLoggedOutPopUp(viewDelegate: QuestionViewDelegate, answer: String?) {
        if (fragment != null) {
            val fragmentContext = fragment!!.context
            DialogUtils.createBuilder(fragmentContext, R.string.dialog_add_question_title, R.string.dialog_add_answer_message)
                    .setPositiveButton(R.string.dialog_button_login) { _, _ ->
                        presenter?.addAnswer(true, viewDelegate, answer)
                    }.setNegativeButton(R.string.dialog_button_join_chat) { _, _ ->
                        presenter?.addAnswer(false, viewDelegate, answer)
                    }.show()
        }
    }

    fun setCallback(callback: ProductOffersFooterCallback?) {
        this.callback = callback
    }

    /**
     * The delegates are copied into a new LinkedList, so later changes to the caller's list do not
     * reach the adapter.
     */
    private fun initAdapter(delegates: List<ViewDelegate<*>> = emptyList()) {
        questionsAdapter = QuestionsAdapter(LinkedList(delegates))
        recyclerView.adapter = questionsAdapter
        visibility = View.VISIBLE
    }

    override fun showProgressBarIfNecessary() {}

    fun onAttach(
            fragment: Fragment,
            product: Product,
            questionsPresenter: QuestionsPresenter
    ) {
        this.fragment = fragment
        this.productId = product.id.toLong()
        this.presenter = questionsPresenter
    }

    companion object {
        private const val SHOWN_QUESTIONS = 3
        private const val REQUEST_CODE = 68
        private const val FRAGMENT_ADD_ANSWER = "add_answer_dialog"
    }
}
