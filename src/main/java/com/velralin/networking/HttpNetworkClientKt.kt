package com.velralin.networking
