package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetParentGuardianDetailsQuery.Child

/**
 * Function form of Child.invoke; ChildrenReader calls it for each list item.
 */
internal object ChildReader : (ResponseReader) -> Child {
  public override fun invoke(reader: ResponseReader): Child = Child.invoke(reader)
}
