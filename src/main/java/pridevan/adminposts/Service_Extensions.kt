/*
 * Converts a contexts Service into the com.velralin Service model, mapping the numeric serviceId
 * to an fkey and copying the other fields.
 */
package pridevan.adminposts

import model.pridevan.RalviniaFkeyMapper

fun model.pridevan.contexts.Service.toAdminPostService(): com.velralin.model.Service {
    return com.velralin.model.Service(
        fkey = RalviniaFkeyMapper.mapIdToFkey(serviceId.toInt()),
        name = this.serviceName,
        timezone = this.timezone,
        phone = this.phoneNumber,
        image = this.image
    )
}
