/*
 * Wraps MomentContributor's companion invoke as a function object, so a ResponseReader can be
 * turned into a MomentContributor fragment.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.MomentContributor

internal object ContributorFragmentsMomentContributorReader :
    Function1<ResponseReader, MomentContributor> {
  override
  fun invoke(reader: ResponseReader): MomentContributor = MomentContributor.invoke(reader)
}
