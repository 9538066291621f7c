/*
 * Gson TypeToken that captures the full generic type CacheWrapper<Member>; the constructor ignores
 * its FilterCache argument.
 */
package com.zaltalia.data;

import com.google.gson.reflect.TypeToken;
import com.zaltalia.models.Member;

class CacheWrapperMemberType extends TypeToken<CacheWrapper<Member>> {

    CacheWrapperMemberType(FilterCache cache){}
}
