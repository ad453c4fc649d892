/*
 * Holds one role's access entry for a menu code, parsed from JSON. Gson maps each key to its field
 * through the SerializedName annotations.
 */
package gold.everest.android.role

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null.
 */
data class RoleAcessList(@SerializedName("id")
                         val id: Long? = null,
                         @SerializedName("rid")
                         val rid: Long? = null,
                         @SerializedName("menuCode")
                         val menuCode: String? = null,
                         @SerializedName("acessStatus")
                         val acessStatus: Long? = null,
                         @SerializedName("ctime")
                         val ctime: Long? = null,
                         @SerializedName("mtime")
                         val mtime: Long? = null) {
}
