/*
 * Shared mutable list of eleven pairs, each a Long value matched to a string resource; the values
 * rise strictly from 24 to 2880.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

val alarmData = arrayListOf(
    24L to R.string.first_notification,
    72L to R.string.three_days,
    192L to R.string.eight_days,
    384L to R.string.sixteen_days,
    552L to R.string.twenty_three_days,
    744L to R.string.thirty_one_days,
    984L to R.string.fourty_one_days,
    1224L to R.string.fifty_one_days,
    1704L to R.string.seventy_one_days,
    2184L to R.string.ninety_one_days,
    2880L to R.string.one_twenty_days
)
