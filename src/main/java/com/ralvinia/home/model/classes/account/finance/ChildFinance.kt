/*
 * Pairs one child with the subsidy that applies to it.
 */
package com.ralvinia.home.model.classes.account.finance

import com.velralin.model.Child

data class ChildFinance(val child: Child, val subsidy: ISubsidy)
