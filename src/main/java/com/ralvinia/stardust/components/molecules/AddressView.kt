/*
 * Groups six UserInputField rows for an address, inflated from one layout into this LinearLayout.
 * Both constructors need an AttributeSet, so the view is built from XML. setup binds each field by
 * id right after inflation.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.UserInputField

class AddressView : LinearLayout {
    lateinit var txtAddressLine1: UserInputField
    lateinit var txtAddressLine2: UserInputField
    lateinit var txtAddressSuburb: UserInputField
    lateinit var txtAddressPostcode: UserInputField
    lateinit var txtState: UserInputField
    lateinit var txtCountry: UserInputField

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    private fun setup() {
        val view = inflate(context, R.layout.molecule_address_view, this)
        txtAddressLine1 = view.findViewById(R.id.txtAddressLine1)
        txtAddressLine2 = view.findViewById(R.id.txtAddressLine2)
        txtAddressSuburb = view.findViewById(R.id.txtAddressSuburb)
        txtAddressPostcode = view.findViewById(R.id.txtAddressPostcode)
        // The state and country fields are looked up by the spnAddress ids and are typed as
        // UserInputField.
        txtState = view.findViewById(R.id.spnAddressState)
        txtCountry = view.findViewById(R.id.spnAddressCountry)

    }

}
