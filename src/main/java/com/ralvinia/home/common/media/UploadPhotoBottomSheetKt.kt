package com.ralvinia.home.common.media
