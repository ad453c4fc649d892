/*
 * Holds one user's role record for Gson, with each field bound to its JSON key; most fields are
 * typed Any? so they accept any JSON value type.
 */
package gold.everest.android.role

import com.google.gson.annotations.SerializedName

data class WebUserRole(
    @SerializedName("id")
    val id: Any? = null,
    @SerializedName("uid")
    val uid: Long? = null,
    @SerializedName("rid")
    val rid: Any? = null,
    @SerializedName("ctime")
    val ctime: Any? = null,
    @SerializedName("ltime")
    val ltime: Any? = null,
    @SerializedName("roleName")
    val roleName: Any? = null,
    @SerializedName("roleAcessList")
    val roleAcessList: List<RoleAcessList> = listOf(
        RoleAcessList()
    )
)
