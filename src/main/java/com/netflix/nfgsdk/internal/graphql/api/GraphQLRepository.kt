package com.netflix.nfgsdk.internal.graphql.api

/**
 * The repository that runs the SDK's GraphQL operations (the transport part writes its members).
 */
interface GraphQLRepository
