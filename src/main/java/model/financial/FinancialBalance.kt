/*
 * Pairs a statement range and service with string-keyed line items.
 */
package model.financial

import com.velralin.model.Service

class FinancialBalance(val range: StatementRange, val service: Service) {
    /**
     * Starts empty and can only be changed by assigning a new map, since Map is read-only.
     */
    var lineItems: Map<String, String> = emptyMap()
}
