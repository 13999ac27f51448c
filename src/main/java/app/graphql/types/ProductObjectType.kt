package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ProductObjectType {
  fun getObjectType(): ObjectType {
    return ProductTypeHolder.type
  }
}
