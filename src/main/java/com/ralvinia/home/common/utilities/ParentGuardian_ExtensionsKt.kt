/*
 * Builds a Contributor crediting a parent or guardian with an action, using their name and fkey
 * and the current time as UTC text.
 */
package com.ralvinia.home.common.utilities

import com.velralin.model.ParentGuardian
import com.ralvinia.home.common.datetime.DateUtilities
import hodor.authentication.HodorStrategy
import model.Contributor
import org.joda.time.DateTime

fun ParentGuardian.getAsContributor(contributorAction: String): Contributor {
    // The timestamp reads the clock on each call and uses six fraction digits and a literal Z.
    return Contributor(
        firstName = this.firstName,
        lastName = this.lastName,
        action = contributorAction,
        at = DateUtilities.getDateTimeAtUTC(
            DateTime.now().millis,
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
        ),
        userType = HodorStrategy.Parent.name,
        userFkey = this.fkey
    )
}
