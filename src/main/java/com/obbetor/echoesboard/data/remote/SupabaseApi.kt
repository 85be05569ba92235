/*
 * An interface with no members, so implementing it requires no methods.
 */
package com.obbetor.echoesboard.data.remote

interface SupabaseApi
