/*
 * Hosts the finance screens: the launching intent names the first fragment class, its arguments
 * and an optional selected service key. onCreate installs a GlobalFragmentFactory built from those
 * arguments and, on first creation only, instantiates the named fragment through it into the root
 * container. Each onResume pushes the services derived from the parent guardian's children, with
 * the selected key, into the shared ServiceListViewModel. Back presses finish the activity once
 * only the dashboard entry is left on the back stack.
 */
package com.ralvinia.home.features.account.finance

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvinia.home.R
import com.ralvinia.home.common.GlobalFragmentFactory
import com.ralvinia.home.common.getServiceChildrenFromChildrenList
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.viewmodels.general.ServiceListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FinanceActivity : AppCompatActivity() {

    private val serviceListViewModel by viewModel<ServiceListViewModel>()

    //extract params
    private fun getSelectedServiceFkey(): String? = intent.getStringExtra(PARAM_SERVICE_FKEY)

    // lifecycle
    //------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentName = intent.getStringExtra(PARAM_FRAGMENT_NAME)
        val fragmentArgs = intent.getBundleExtra(PARAM_FRAGMENT_ARGS)


        // Set before the initial fragment is created below, because that fragment is instantiated
        // through this factory.
        supportFragmentManager.fragmentFactory = GlobalFragmentFactory(fragmentArgs)
        setContentView(R.layout.activity_finance)

        // On recreation the fragment manager restores existing fragments, so adding again would
        // duplicate them; a missing class name adds nothing.
        if (savedInstanceState == null) fragmentName?.let {
            val fragment =
                supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
            FragmentHelpers(supportFragmentManager).addFragment(R.id.flFinanceRootContainer, fragment, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view model receives whatever the repository holds at that
        // moment.
        loadServicesAndChildren()
    }

    //data
    //----
    private fun loadServicesAndChildren() {
        // Only the repository's current value is read; if it, its children or the derived service
        // list is null, the view model keeps its previous list.
        ParentGuardianRepository().getParentGuardian().value?.children?.let { children ->
            children.getServiceChildrenFromChildrenList()?.let { services ->
                serviceListViewModel.setServiceList(services, getSelectedServiceFkey())
            }
        }
    }

    //override
    //--------
    override fun onBackPressed() {
        // With exactly one back stack entry named "FinanceDashboardFragment", back closes the
        // activity instead of popping that entry; any other stack pops normally.
        if (supportFragmentManager.backStackEntryCount == 1 &&
            supportFragmentManager.getBackStackEntryAt(0).name == "FinanceDashboardFragment") {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Intent extra keys read in onCreate and getSelectedServiceFkey.
     */
    companion object {
        //activity params
        const val PARAM_FRAGMENT_NAME = "fragment-classname"
        const val PARAM_FRAGMENT_ARGS = "fragment-args"
        const val PARAM_SERVICE_FKEY = "service-fkey"
    }
}
