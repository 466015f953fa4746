package com.lorratia.sianteng.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Inflates the screen's binding and sets it as the content view in onCreate, then calls
 * initViews, initListener and subscribeToObservables in that order.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : AppCompatActivity() {

    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        initViews(savedInstanceState)
        initListener()
        subscribeToObservables()
    }

    open fun initViews(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun subscribeToObservables() {}
}
