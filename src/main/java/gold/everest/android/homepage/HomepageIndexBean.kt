/*
 * Holds the homepage payload as plain value objects: a single CmsAdvert, lists of CmsAdvert and
 * NoticeInfo items, an untyped data list and three open-flag strings. No field has a public setter
 * and every field starts as null; only cmsAppAdvertList can be read from outside. Equality and
 * hashing cover every field and reach into the nested CmsAdvert and NoticeInfo classes through
 * element-by-element list comparison, so the nested equals and hashCode methods decide whether two
 * beans match.
 */
package gold.everest.android.homepage

class HomepageIndexBean {
    /**
     * Holds one CmsAdvert rather than a list, kept apart from cmsAppAdvertList.
     */
    private var cmsAdvertList: CmsAdvert? = null
    /**
     * The getter hands out the stored list reference itself, so callers see null when nothing was
     * set and share the same list object.
     */
    var cmsAppAdvertList: ArrayList<CmsAdvert>? = null
        private set
    /**
     * Elements are typed Any, so equality of this list depends on whatever equals the stored
     * objects provide.
     */
    private var cmsAppDataList: ArrayList<Any>? = null
    private var noticeInfo: NoticeInfo? = null
    private var noticeInfoList: ArrayList<NoticeInfo>? = null
    /**
     * These three flags are strings, compared and hashed as text, and null stays distinct from
     * every string value.
     */
    private var risingListIsOpen: String? = null
    private var fallingListIsOpen: String? = null
    private var dealListIsOpen: String? = null

    override fun toString(): String {
        return "HomepageIndexBean(cmsAdvertList=$cmsAdvertList, cmsAppDataList=$cmsAppDataList, cmsAppAdvertList=$cmsAppAdvertList, noticeInfo=$noticeInfo, noticeInfoList=$noticeInfoList, risingListIsOpen=$risingListIsOpen, fallingListIsOpen=$fallingListIsOpen, dealListIsOpen=$dealListIsOpen)"
    }

    /**
     * Two beans are equal only when all eight fields match, and two null fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomepageIndexBean) return false

        return cmsAdvertList == other.cmsAdvertList
                && cmsAppDataList == other.cmsAppDataList
                && cmsAppAdvertList == other.cmsAppAdvertList
                && noticeInfo == other.noticeInfo
                && noticeInfoList == other.noticeInfoList
                && risingListIsOpen == other.risingListIsOpen
                && fallingListIsOpen == other.fallingListIsOpen
                && dealListIsOpen == other.dealListIsOpen
    }

    /**
     * Mixes the same eight fields as equals so equal beans hash alike; each null field adds 0
     * through Kotlin's nullable hashCode, so a bean with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = cmsAdvertList.hashCode()
        result = 31 * result + cmsAppDataList.hashCode()
        result = 31 * result + cmsAppAdvertList.hashCode()
        result = 31 * result + noticeInfo.hashCode()
        result = 31 * result + noticeInfoList.hashCode()
        result = 31 * result + risingListIsOpen.hashCode()
        result = 31 * result + fallingListIsOpen.hashCode()
        result = 31 * result + dealListIsOpen.hashCode()
        return result
    }

    /**
     * Advertisement entry whose only public property is imageUrl; with the defaults it is an empty
     * item with id 0 and sort 0.
     */
    class CmsAdvert(
        private val id: Int = 0,
        private val title: String = "",
        val imageUrl: String = "",
        private val httpUrl: String = "",
        private val nativeUrl: String = "",
        private val sort: Int = 0,
        private val lang: String = ""
    ) {
        /**
         * Starts from id and folds in the other six fields in declaration order, adding the Int
         * sort directly rather than hashing it.
         */
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + title.hashCode()
            result = 31 * result + imageUrl.hashCode()
            result = 31 * result + httpUrl.hashCode()
            result = 31 * result + nativeUrl.hashCode()
            result = 31 * result + sort
            result = 31 * result + lang.hashCode()
            return result
        }

        override fun toString(): String {
            return "CmsAdvertList(id=$id, title=$title, imageUrl=$imageUrl, httpUrl=$httpUrl, nativeUrl=$nativeUrl, sort=$sort, lang=$lang)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CmsAdvert) return false

            return id == other.id
                    && title == other.title
                    && imageUrl == other.imageUrl
                    && httpUrl == other.httpUrl
                    && nativeUrl == other.nativeUrl
                    && sort == other.sort
                    && lang == other.lang
        }
    }

    /**
     * Notice entry with three Long timestamps; every property is private, so outside code can only
     * compare, hash or print it.
     */
    class NoticeInfo(
        private val id: Int = 0,
        private val title: String = "",
        private val content: String = "",
        private val ctime: Long = 0,
        private val mtime: Long = 0,
        private val stime: Long = 0,
        private val lang: String = "",
        private val httpUrl: String = ""
    ) {
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + title.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + ctime.hashCode()
            result = 31 * result + mtime.hashCode()
            result = 31 * result + stime.hashCode()
            result = 31 * result + lang.hashCode()
            result = 31 * result + httpUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "NoticeInfo(id=$id, title=$title, content=$content, ctime=$ctime, mtime=$mtime, stime=$stime, lang=$lang, httpUrl=$httpUrl)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoticeInfo) return false

            return id == other.id
                    && title == other.title
                    && content == other.content
                    && ctime == other.ctime
                    && mtime == other.mtime
                    && stime == other.stime
                    && lang == other.lang
                    && httpUrl == other.httpUrl
        }
    }
}
