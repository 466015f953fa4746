/*
 * This is a base for screens whose layout comes from the ViewBinding inflater passed to the
 * constructor. Subclasses fill in the three hooks instead of overriding onCreateView. Inflation
 * passes attachToRoot as false, which leaves it to the fragment manager to place the root in the
 * container.
 */
package com.lorratia.sianteng.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The binding lives from onCreateView to onDestroyView. initViews, initListener and
 * subscribeToObservables run in onViewCreated, in that order.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    /**
     * This is null outside the view's lifetime. Reading binding at such a time throws
     * NullPointerException from the !! in the getter.
     */
    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
        initListener()
        subscribeToObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after super lets the old view hierarchy be collected while the
        // fragment itself lives on, for example on the back stack.
        _binding = null
    }

    open fun initViews(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun subscribeToObservables() {}
}
