package pridevan.bookings

/**
 * A class to handle mock response to the various
 * network requests.
 */
object MockResponses {
    /**
     * Get the mock booking summary response for the requested yearMonthKey.
     */
    fun getBookingSummary(yearMonthKey: String) = """[
    {
        "date": "$yearMonthKey-02",
        "children": 
        [
            {
                "child": {
                    "id": 502757,
                    "first_name": "Alex",
                    "full_name": "Alex Sample"
                },
                "center": {
                    "id": 49,
                    "name": "Re School - Copenhagen",
                    "telephone": "000 000 0000",
                    "timezone": "Europe/Copenhagen"
                },
                "bookings": 
                [
                    {
                        "id": 453321,
                        "type": "attendance",
                        "type_description": "Attendance",
                        "start_datetime": "$yearMonthKey-02 08:00:00",
                        "finish_datetime": "$yearMonthKey-02 17:00:00",
                        "room": {
                            "id": 4559,
                            "name": "Kangaroo101",
                            "display_name": "Kangaroo101 (8:00 AM - 11:15 PM)"
                        },
                        "fee": {
                            "id": 15436,
                            "amount": "111.00",
                            "display_amount": "$111.00",
                            "name": "casual"
                        },
                        "attendance": {
                            "id": 8646,
                            "checkin_time": "$yearMonthKey-01 22:45:29",
                            "checkout_time": "$yearMonthKey-02 06:45:29",
                            "checkin_author_fullname": "Mary Poppins",
                            "checkout_author_fullname": "Alex Parent"
                        }                        
                    }
                ],
                "booking_requests": 
                [
                    {
                        "id": 15610,
                        "type": 2,
                        "type_description": "late pickup",
                        "comment": "Something in here",
                        "start_date": "$yearMonthKey-02",
                        "is_cleared": false,
                        "is_actioned": true
                    }
                ]               
            }
        ]
    },
    {
        "date": "$yearMonthKey-12",
        "children": 
        [
            {
                "child": {
                    "id": 502757,
                    "first_name": "Alex",
                    "full_name": "Alex Sample"
                },
                "center": {
                    "id": 46,
                    "name": "Re School",
                    "telephone": "00 0000 0000",
                    "timezone": "Australia/Melbourne"
                }, 
                "bookings": 
                [
                    {
                        "id": 341864,
                        "type": "attendance",
                        "type_description": "Attendance",
                        "start_datetime": "$yearMonthKey-12 08:00:00",
                        "finish_datetime": "$yearMonthKey-12 17:00:00",
                        "room": {
                            "id": 4559,
                            "name": "Kangaroo101",
                            "display_name": "Kangaroo101 (8:00 AM - 11:15 PM)"
                        },
                        "fee": {
                            "id": 15436,
                            "amount": "111.00",
                            "display_amount": "$111.00",
                            "name": "casual"
                        },
                        "attendance": {
                            "id": 3416,
                            "checkin_time": "$yearMonthKey-11 22:45:29",
                            "checkout_time": "$yearMonthKey-12 06:45:29",
                            "checkin_author_fullname": "Mary Poppins",
                            "checkout_author_fullname": "Jamie Carer"
                        }                        
                    }
                ],
                "booking_requests": [ ]               
            }
        ]
    },
    {
        "date": "$yearMonthKey-12",
        "children": 
        [
            {
                "child": {
                    "id": 502757,
                    "first_name": "Alex",
                    "full_name": "Alex Sample"
                },
                "center": {
                    "id": 46,
                    "name": "Re School",
                    "telephone": "00 0000 0000",
                    "timezone": "Australia/Melbourne"
                }, 
                "bookings": [ ],
                "booking_requests": [ 
                    {
                        "id": 13814,
                        "type": 5,
                        "type_description": "holiday",
                        "comment": "Alex will be away at his grandparents house",
                        "start_date": "$yearMonthKey-12",
                        "finish_date": "$yearMonthKey-23",
                        "is_cleared": false,
                        "is_actioned": false
                    }
                ]               
            }
        ]
    },
    {
        "date": "$yearMonthKey-27",
        "children": 
        [
            {
                "child": {
                    "id": 502757,
                    "first_name": "Alex",
                    "full_name": "Alex Sample"
                },
                "center": {
                    "id": 46,
                    "name": "Re School",
                    "telephone": "00 0000 0000",
                    "timezone": "Australia/Melbourne"
                }, 
                "bookings": [ ],
                "booking_requests": [                     {
                        "id": 4561,
                        "type": 4,
                        "type_description": "extra day",
                        "comment": "Alex will need an extra half day session as i need to work in the morning.",
                        "start_date": "$yearMonthKey-12",
                        "finish_date": "$yearMonthKey-23",
                        "start_time": "08:00:00",
                        "finish_time": "12:00:00",
                        "is_cleared": false,
                        "is_actioned": false
                    }
                   ] 
            }
        ]
    }
]"""
}
